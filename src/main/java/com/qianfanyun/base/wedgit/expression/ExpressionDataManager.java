/*
 * Builds the list of expression sets from the app's files folder. loadData() replaces the shared
 * list with one classification per sorted subfolder, each holding one entry per file, and
 * getClassifications() hands out a snapshot. Both lock the single instance, so a reader never sees
 * a half-filled list.
 */
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;

import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The downloaded expression sets: loadData() scans files/expression/<set>/ and makes one
 * classification per folder, one emoji per image file ("[name]" from the file name).
 */
public final class ExpressionDataManager {

    private static final ExpressionDataManager INSTANCE = new ExpressionDataManager();

    private final List<ExpressionClassification> classifications = new ArrayList<>();

    private ExpressionDataManager() {
    }

    public static ExpressionDataManager getInstance() {
        return INSTANCE;
    }

    /** The folder holding the sets. */
    public static File getRoot(Context context) {
        return new File(context.getFilesDir(), "expression");
    }

    public synchronized void loadData() {
        // Cleared first, so a missing context or folder leaves the list empty rather than stale.
        classifications.clear();
        Context context = ActivityUtils.getAppContext();
        if (context == null) {
            return;
        }
        // listFiles gives null when the folder does not exist or cannot be read.
        File[] sets = getRoot(context).listFiles(File::isDirectory);
        if (sets == null) {
            return;
        }
        Arrays.sort(sets);
        for (File set : sets) {
            ExpressionClassification c = new ExpressionClassification(set.getName());
            File[] images = set.listFiles(File::isFile);
            if (images != null) {
                Arrays.sort(images);
                for (File image : images) {
                    String fileName = image.getName();
                    int dot = fileName.lastIndexOf('.');
                    // Only the last extension is dropped: "a.b.png" becomes "[a.b]", while a
                    // leading dot (".x") or no dot keeps the whole file name.
                    String name = dot > 0 ? fileName.substring(0, dot) : fileName;
                    c.allExpression.add(new EveryExpression("[" + name + "]", image.getAbsolutePath()));
                }
            }
            classifications.add(c);
        }
    }

    public synchronized List<ExpressionClassification> getClassifications() {
        // A copy, so callers can iterate while loadData runs; the classification objects inside
        // are still shared.
        return new ArrayList<>(classifications);
    }
}
