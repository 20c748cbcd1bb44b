package org.priratra.wizardroid;

public final class R {
    private R() {}

    // --- layout ---
    public static final class layout {
        private layout() {}
        /** Basic wizard layout */
        public static final int wizardroid_basic_wizard = 0x7f0c0201; // 2131493377
    }

    // --- id ---
    public static final class id {
        private id() {}
        public static final int wizard_next_button     = 0x7f09084c; // 2131298380
        public static final int wizard_previous_button = 0x7f09084e; // 2131298382
        public static final int wizard_button_bar      = 0x7f09084b; // 2131298379
        public static final int horizontal_line        = 0x7f0904af; // 2131297455
        /** Container for the wizard steps in the basic wizard layout */
        public static final int step_container         = 0x7f090714; // 2131298068
    }

    // --- string ---
    public static final class string {
        private string() {}
        public static final int action_finish   = 0x7f110088; // 2131820680
        public static final int action_next     = 0x7f110089; // 2131820681
        public static final int action_previous = 0x7f11008a; // 2131820682
    }
}
