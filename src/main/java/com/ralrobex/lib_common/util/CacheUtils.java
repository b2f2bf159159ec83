/*
 * Empties and measures cache folders by walking the file tree recursively. deleteContents empties
 * each subdirectory before deleting it, folderSize adds up file lengths, and formatSize turns the
 * byte total into a short text. A missing or unreadable folder is simply skipped in both walks.
 */
package com.ralrobex.lib_common.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * Deletes everything inside the app's internal cache directory.
     */
    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Total size of the files under the folder as text, e.g. "0 KB", "12.5 KB", "3.21 MB".
     */
    public static String getFormattedFolderSize(File folder) {
        return formatSize(folderSize(folder));
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // File.delete cannot remove a directory that still has files in it, so its contents go
            // first. The directory passed in is emptied but kept, and a failed delete is ignored.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Sizes start in KB; for example, 512 bytes gives 0.5 KB.
        double value = bytes / 1024d;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. For example, 3,366,000
        // bytes is about 3287.1 KB, which becomes 3.21 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half up to two decimals and then drops trailing zeros, so 12.50 prints as "12.5".
        BigDecimal rounded = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // A zero result is reset to BigDecimal.ZERO so that an empty folder prints "0 KB",
        // whatever scale stripTrailingZeros leaves on a zero.
        if (rounded.signum() == 0) {
            rounded = BigDecimal.ZERO;
        }
        return rounded.toPlainString() + " " + units[unit];
    }
}
