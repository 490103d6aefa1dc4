package com.sollavio.remotecontrol;

/**
 * Type byte 0x10 follows plurals; keep is index 0 and the next entry is 1.
 */
public final class R$raw {
  public static final int keep = 0x7f100000;

  public static final int zeus_keep_res_live = 0x7f100001;

  private R$raw() {}
}
