/*
 * Yields a directory before its entries, for a top-down walk: the directory first, then each child
 * in listing order, then null. Children are listed only after the directory itself has been
 * returned.
 */
package app.filewalk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class TopDownDirectoryNode extends DirectoryNode {
    public File[] children;
    public int index;
    public boolean selfVisited;
    public final FileTreeWalkIterator walker;

    public TopDownDirectoryNode(FileTreeWalkIterator walker, File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
        this.walker = walker;
    }

    @Override
    public final File nextFile() {
        if (!this.selfVisited) {
            this.walker.config.getClass();
            this.selfVisited = true;
            return (File) this.root;
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            int i = this.index;
            Intrinsics.checkNotNull(fileArr);
            // Every child has been handed out, so the node is finished.
            if (i >= fileArr.length) {
                this.walker.config.getClass();
                return null;
            }
        }
        if (this.children == null) {
            this.children = ((File) this.root).listFiles();
            // listFiles gives null for an unreadable directory or an I/O error; that and an empty
            // listing both end the node after the directory itself.
            if (this.children == null) {
                this.walker.config.getClass();
            }
            File[] fileArr2 = this.children;
            if (fileArr2 == null) {
                this.walker.config.getClass();
                return null;
            }
            Intrinsics.checkNotNull(fileArr2);
            if (fileArr2.length == 0) {
                this.walker.config.getClass();
                return null;
            }
        }
        File[] fileArr3 = this.children;
        Intrinsics.checkNotNull(fileArr3);
        // Post-increment returns the current child and advances; the length check above keeps the
        // index in range.
        int i2 = this.index;
        this.index = i2 + 1;
        return fileArr3[i2];
    }
}
