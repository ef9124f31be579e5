/*
 * Walk node for a root that is a plain file: yields it once, then null.
 */
package app.filewalk;

import java.io.File;

public final class FileNode extends FileTreeNode {
    public boolean visited;

    @Override
    public final File nextFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.root;
    }

    public FileNode(File file) {
        super(file);
    }
}
