package com.sollavio.remotecontrol;

/**
 * Type byte 0x0f follows mipmap's 0x0e, and this single entry is index 0.
 */
public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
