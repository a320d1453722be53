// Stand-in for AndroidAutoSize (me.jessyan.autosize, JitPack only): scales each activity's density to the design size.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Once started, every activity that is created gets a density that makes the design width (or,
 * for a {@link CustomAdapt} asking for it, the design height) fill the screen. {@link CancelAdapt}
 * activities keep the system density. The {@link onAdaptListener} of {@link AutoSizeConfig} is told before
 * and after.
 */
public final class AutoSize {

    private static boolean started;
    private static float systemDensity;
    private static float systemScaledDensity;

    private AutoSize() {
    }

    /** Starts adapting the activities of this app (in whichever process calls it). */
    public static synchronized void initCompatMultiProcess(Context context) {
        if (started) {
            return;
        }
        started = true;
        Application application = (Application) context.getApplicationContext();
        DisplayMetrics system = application.getResources().getDisplayMetrics();
        systemDensity = system.density;
        systemScaledDensity = system.scaledDensity;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity) {
        if (activity instanceof CancelAdapt) {
            apply(activity, systemDensity, systemScaledDensity);
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        boolean byWidth = true;
        float sizeInDp = 0;
        if (activity instanceof CustomAdapt) {
            byWidth = ((CustomAdapt) activity).isBaseOnWidth();
            sizeInDp = ((CustomAdapt) activity).getSizeInDp();
        }
        if (sizeInDp <= 0) {
            sizeInDp = byWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        DisplayMetrics system = activity.getApplication().getResources().getDisplayMetrics();
        float density = (byWidth ? system.widthPixels : system.heightPixels) / sizeInDp;
        float fontScale = config.isExcludeFontScale() ? 1f : systemScaledDensity / systemDensity;
        apply(activity, density, density * fontScale);
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    private static void apply(Activity activity, float density, float scaledDensity) {
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            metrics.scaledDensity = scaledDensity;
        }
    }
}
