// Stand-in for the IR decode SDK's constants (net.dalbero.decode.sdk.utils.Constants): category ids and air-conditioner values of this project's bin format.
package net.dalbero.decode.sdk.utils;

public class Constants {

    public enum CategoryID {
        AIR_CONDITIONER(1), TV(2), STB(3), DVD(6), FAN(7), PROJECTOR(8), STEREO(9), LIGHT(10), AIR_CLEANER(13);
        private final int value;

        CategoryID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ACPower {
        POWER_ON(0), POWER_OFF(1);
        private final int value;

        ACPower(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Modes in switching order. */
    public enum ACMode {
        MODE_COOL(0), MODE_HEAT(1), MODE_AUTO(2), MODE_FAN(3), MODE_DEHUMIDITY(4);
        private final int value;

        ACMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ACTemperature {
        TEMP_16(0), TEMP_17(1), TEMP_18(2), TEMP_19(3), TEMP_20(4), TEMP_21(5), TEMP_22(6), TEMP_23(7),
        TEMP_24(8), TEMP_25(9), TEMP_26(10), TEMP_27(11), TEMP_28(12), TEMP_29(13), TEMP_30(14);
        private final int value;

        ACTemperature(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ACWindSpeed {
        SPEED_AUTO(0), SPEED_LOW(1), SPEED_MEDIUM(2), SPEED_HIGH(3);
        private final int value;

        ACWindSpeed(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ACSwing {
        SWING_ON(0), SWING_OFF(1);
        private final int value;

        ACSwing(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ACFunction {
        FUNCTION_SWITCH_POWER(0), FUNCTION_CHANGE_MODE(1), FUNCTION_TEMPERATURE_UP(2), FUNCTION_TEMPERATURE_DOWN(3),
        FUNCTION_SWITCH_WIND_SPEED(4), FUNCTION_SWITCH_WIND_DIR(5), FUNCTION_SWITCH_SWING(6);
        private final int value;

        ACFunction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
