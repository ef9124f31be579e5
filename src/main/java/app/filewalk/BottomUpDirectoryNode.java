/*
 * Yields a directory's entries before the directory itself, for a bottom-up walk. Children come in
 * listing order, then the directory once, then null. Subdirectories come back as plain files, and
 * FileTreeWalkIterator expands them into nodes of their own.
 */
package app.filewalk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class BottomUpDirectoryNode extends DirectoryNode {
    public File[] children;
    public boolean exhausted;
    public int index;
    public boolean selfVisited;
    public final FileTreeWalkIterator walker;

    public BottomUpDirectoryNode(FileTreeWalkIterator walker, File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
        this.walker = walker;
    }

    @Override
    public final File nextFile() {
        // listFiles gives null for an unreadable directory or an I/O error; exhausted then stops a
        // second attempt, and only the directory itself is returned.
        if (!this.exhausted && this.children == null) {
            this.walker.config.getClass();
            this.children = ((File) this.root).listFiles();
            if (this.children == null) {
                this.walker.config.getClass();
                this.exhausted = true;
            }
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            int i = this.index;
            Intrinsics.checkNotNull(fileArr);
            if (i < fileArr.length) {
                File[] fileArr2 = this.children;
                Intrinsics.checkNotNull(fileArr2);
                int i2 = this.index;
                this.index = i2 + 1;
                return fileArr2[i2];
            }
        }
        if (this.selfVisited) {
            this.walker.config.getClass();
            return null;
        }
        this.selfVisited = true;
        return (File) this.root;
    }
}
