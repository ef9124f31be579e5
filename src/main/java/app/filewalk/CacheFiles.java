/*
 * Static file helpers: building the image cache directory under a base directory, creating a
 * temporary file, and taking the text after a file name's last dot.
 */
package app.filewalk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import app.text.regex.RegexUtils;
import fileutil.FileCacheBase;

public abstract class CacheFiles extends FileCacheBase {
    // A rooted cache path is returned as is; otherwise it is placed under the given directory.
    public static File resolveImageCacheDir(File file) {
        File file2 = new File("image_cache");
        String path = file2.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        char c = File.separatorChar;
        int separatorIndex = RegexUtils.indexOfChar(path, c, 0, false, 4);
        // A leading separator, single or doubled as in a network path, counts as rooted in every
        // branch here.
        if (separatorIndex == 0) {
            if (path.length() <= 1 || path.charAt(1) != c) {
                return file2;
            }
            int secondSeparator = RegexUtils.indexOfChar(path, c, 2, false, 4);
            if (secondSeparator < 0) {
                return file2;
            }
            int thirdSeparator = RegexUtils.indexOfChar(path, c, secondSeparator + 1, false, 4);
            if ((thirdSeparator >= 0 ? thirdSeparator + 1 : path.length()) > 0) {
                return file2;
            }
        } else if (separatorIndex <= 0 || path.charAt(separatorIndex - 1) != ':') {
            if (separatorIndex == -1 && RegexUtils.containsChar(path, ':')) {
                if (path.length() > 0) {
                    return file2;
                }
            }
        } else if (separatorIndex + 1 > 0) {
            return file2;
        }
        String string = file.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // Joins with exactly one separator: on a system using /, base /data/app gives
        // /data/app/image_cache, base /data/ gives /data/image_cache, and an empty base leaves the
        // name alone.
        if (string.length() == 0 || string.charAt(string.length() - 1) == c) {
            return new File(string + file2);
        }
        return new File(string + c + file2);
    }

    public static File createTempFile2() {
        try {
            // A null suffix gives .tmp and a null directory the system temporary directory; a
            // checked IOException leaves through rethrowUnchecked.
            File tempFile = File.createTempFile("tmp", null, null);
            Intrinsics.checkNotNullExpressionValue(tempFile, "createTempFile(...)");
            return tempFile;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static String stripDots(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // For example photo.tar.gz gives gz, and a name without a dot gives an empty string.
        return RegexUtils.substringAfterLast(name, '.', "");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
