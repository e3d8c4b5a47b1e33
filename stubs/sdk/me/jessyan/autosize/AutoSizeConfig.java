// Small replacement for AutoSize's config: keeps the activities left out of screen adaptation.
package me.jessyan.autosize;

import java.util.HashSet;
import java.util.Set;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    /** The activity classes that are not adapted. */
    public static final class ExternalAdaptManager {
        private final Set<Class<?>> cancelAdapt = new HashSet<>();

        public void addCancelAdaptOfActivity(Class<?> activityClass) {
            cancelAdapt.add(activityClass);
        }

        public boolean isCancelAdapt(Class<?> activityClass) {
            return cancelAdapt.contains(activityClass);
        }
    }
}
