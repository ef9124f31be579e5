/*
 * Pairs a type code with a text value that plays several roles. It serves as an emoji-processing
 * callback that matches a span against the text, and as a factory that throws with the text as its
 * message. It also provides a "PlayCore" log prefix and a base for cache file paths under the
 * device's base directory. toString is customised only for type 0.
 */
package app.model;

import android.text.TextUtils;
import android.util.Log;

import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.q_2;

import app.consent3.StringUtils;

import com.google.gson.JsonIOException;

import consent.sdk.HashUtils;

import java.io.File;
import java.util.IllegalFormatException;
import java.util.Locale;

import json.ObjectFactory;

import platform.DeviceInfoProvider;

import services.ServiceProvider;

public final class TextProperty implements q_2, ObjectFactory {

    public final int type;
    public String text;

    public TextProperty(int type) {
        this.type = type;
    }

    /**
     * The second argument becomes the type code, and no check ties it to a font.
     */
    public TextProperty(String text, int fontId) {
        this.type = fontId;
        this.text = text;
    }

    /**
     * The message is prefixed with the process ids, so UID 10123 and PID 4567 give "UID: [10123]
     * PID: [4567] " followed by the message.
     */
    public TextProperty(String message) {
        this.type = 3;
        this.text = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                .concat(message);
    }

    public static boolean areNonEmpty(String str1, String str2) {
        return (!StringUtils.isNullOrEmpty(str1)) && (!StringUtils.isNullOrEmpty(str2));
    }

    /**
     * The format is applied only when there are arguments. A mismatch falls back to the raw format
     * with the arguments appended, so ("Tag", "%d items", "x") yields "Tag : %d items [x]".
     */
    public static String formatMessage(String text, String format, Object... args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(format), e);
                format = format + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return text + " : " + format;
    }

    /**
     * On an exact match the low two bits of c are kept, bit 4 is set and everything else is
     * cleared, so c=9 becomes 5. The method then returns false; any other span returns true.
     */
    public final boolean b(CharSequence charSequence, int start, int end, a0_2 emoji) {
        if (TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            emoji.c = (emoji.c & 3) | 4;
            return false;
        }
        return true;
    }

    public final Object a() {
        return this;
    }

    public final String getText() {
        return this.text == null ? "" : this.text;
    }

    /**
     * Returns null when either argument is null or empty; otherwise it produces
     * base/text/str0/hash(str1). ServiceProvider.instance must already hold a device info service.
     */
    public final String buildFilePath(String str0, String str1) {
        if (!areNonEmpty(str0, str1)) {
            return null;
        }
        str1 = HashUtils.hash(str1);
        StringBuilder sb = new StringBuilder();
        sb.append(((DeviceInfoProvider) ServiceProvider.instance.getDeviceInfoService()).getBaseDirectory().getPath())
                .append(File.separator)
                .append(this.text)
                .append(File.separator)
                .append(str0)
                .append(File.separator)
                .append(str1);
        return sb.toString();
    }

    /**
     * Shares the same null rule and appends "_metadata.txt" to the matching file path.
     */
    public final String buildMetadataPath(String str0, String str1) {
        return !areNonEmpty(str0, str1) ? null : this.buildFilePath(str0, str1) + "_metadata.txt";
    }

    /**
     * Logs only when the "PlayCore" tag is loggable at INFO (level 4), so formatting is skipped
     * otherwise.
     */
    public final void info(String msg, Object... objs) {
        if (android.util.Log.isLoggable("PlayCore", 4)) {
            android.util.Log.i("PlayCore", formatMessage(this.text, msg, objs));
        }
    }

    @Override
    public final Object create() {
        // Every call throws, using the stored text as the message.
        throw new JsonIOException(this.text);
    }

    /**
     * Type 0 prints as an image-view description with color shown as null; other types use
     * Object's default.
     */
    public final String toString() {
        switch (this.type) {
            case 0:
                return "ImageViewProperty{" +
                        "color='" + null + '\'' +
                        ", contentDescription='" + text + '\'' +
                        '}';
            default:
                return super.toString();
        }
    }
}
