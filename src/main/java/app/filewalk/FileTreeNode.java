/*
 * Base of walk nodes: each holds its root and hands out files until nextFile returns null.
 */
package app.filewalk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileTreeNode {
    public final File root;

    public abstract File nextFile();

    public FileTreeNode(File file) {
        Intrinsics.checkNotNullParameter(file, "root");
        this.root = file;
    }
}
