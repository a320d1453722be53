package com.qianfanyun.base;

/**
 * Shared constants of the library: which page opens the picture picker or the map, and with which
 * picker settings.
 */
public final class QfConstant {

    private QfConstant() {
    }

    /** Picture picker settings. */
    public static final class Picture {

        private Picture() {
        }

        /** The page that opens the picker. */
        public static final class Source {
            public static final int PUBLISH = 1;

            private Source() {
            }
        }

        /** Video settings of the picker. */
        public static final class Video {
            /** Videos of a post: selectable and editable. */
            public static final int PUBLISH = 1;

            private Video() {
            }
        }

        /** Image settings of the picker. */
        public static final class Image {
            /** Images of a post: selectable and editable. */
            public static final int PUBLISH = 1;

            private Image() {
            }
        }
    }

    /** Map location picking. */
    public static final class MapLocation {

        private MapLocation() {
        }

        /** The page that asks for a location. */
        public static final class Source {
            public static final int FORUM = 1;
            public static final int PAI = 2;

            private Source() {
            }
        }
    }
}
