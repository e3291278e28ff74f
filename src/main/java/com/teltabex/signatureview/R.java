package com.teltabex.signatureview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int backColor = 2130903094;
        public static final int penColor = 2130903573;
        public static final int penWidth = 2130903574;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] SignatureView = {R.attr.backColor, R.attr.penColor, R.attr.penWidth};
        public static final int SignatureView_backColor = 0;
        public static final int SignatureView_penColor = 1;
        public static final int SignatureView_penWidth = 2;

        private styleable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558440;

        private string() {
        }
    }
}
