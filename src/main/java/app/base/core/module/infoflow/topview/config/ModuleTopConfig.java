/*
 * Holds the display settings of a module's top bar, and only the nested Builder can fill it
 * because the class has no setters. showTitle and descStatus are int flags, so both stay 0 when
 * never set, while title, descContent and direct stay null.
 */
package app.base.core.module.infoflow.topview.config;

/**
 * What the top bar of an info-flow module shows: the title (if showTitle is 1), the description
 * (if descStatus is 1) and the link of its "more" entry.
 */
public class ModuleTopConfig {

    private String title;
    private int showTitle;
    private int descStatus;
    private String descContent;
    private String direct;

    public String getTitle() {
        return title;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public int getDescStatus() {
        return descStatus;
    }

    public String getDescContent() {
        return descContent;
    }

    public String getDirect() {
        return direct;
    }

    /**
     * Writes straight into the single ModuleTopConfig it creates, so every call changes the same
     * instance. The set-prefixed methods below are aliases that delegate to the short-named ones.
     */
    public static class Builder {

        private final ModuleTopConfig config = new ModuleTopConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder showTitle(int showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        public Builder descStatus(int descStatus) {
            config.descStatus = descStatus;
            return this;
        }

        public Builder descContent(String descContent) {
            config.descContent = descContent;
            return this;
        }

        public Builder direct(String direct) {
            config.direct = direct;
            return this;
        }

        public Builder setTitle(String title) {
            return title(title);
        }

        public Builder setShowTitle(int showTitle) {
            return showTitle(showTitle);
        }

        public Builder setDescStatus(int descStatus) {
            return descStatus(descStatus);
        }

        public Builder setDescContent(String descContent) {
            return descContent(descContent);
        }

        public Builder setDirect(String direct) {
            return direct(direct);
        }

        /**
         * Returns the builder's own instance, not a copy. A setter called after build, or a second
         * build, therefore changes and shares the config already handed out.
         */
        public ModuleTopConfig build() {
            return config;
        }
    }
}
