package net.dalbero.sdk;

public final class R {
    public static final class string {
        public static final int app_name = 2131820572;

        /**
         * Private constructor stops instantiation, since the class only holds constants.
         */
        private string() {
        }
    }
}
