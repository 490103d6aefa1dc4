// Stand-in for the IR decode SDK's air-conditioner state (net.dalbero.decode.sdk.bean.ACStatus); values are those of utils.Constants.
package net.dalbero.decode.sdk.bean;

public class ACStatus {
    private int acPower;
    private int acMode;
    private int acTemp;
    private int acWindSpeed;
    private int acWindDir;
    private int acDisplay;
    private int acTimer;
    private int acSleep;

    public int getAcPower() {
        return acPower;
    }

    public void setAcPower(int acPower) {
        this.acPower = acPower;
    }

    public int getAcMode() {
        return acMode;
    }

    public void setAcMode(int acMode) {
        this.acMode = acMode;
    }

    public int getAcTemp() {
        return acTemp;
    }

    public void setAcTemp(int acTemp) {
        this.acTemp = acTemp;
    }

    public int getAcWindSpeed() {
        return acWindSpeed;
    }

    public void setAcWindSpeed(int acWindSpeed) {
        this.acWindSpeed = acWindSpeed;
    }

    public int getAcWindDir() {
        return acWindDir;
    }

    public void setAcWindDir(int acWindDir) {
        this.acWindDir = acWindDir;
    }

    public int getAcDisplay() {
        return acDisplay;
    }

    public void setAcDisplay(int acDisplay) {
        this.acDisplay = acDisplay;
    }

    public int getAcTimer() {
        return acTimer;
    }

    public void setAcTimer(int acTimer) {
        this.acTimer = acTimer;
    }

    public int getAcSleep() {
        return acSleep;
    }

    public void setAcSleep(int acSleep) {
        this.acSleep = acSleep;
    }
}
