/*
 * Common base for the nodes that walk a directory's contents.
 */
package app.filewalk;

import java.io.File;

public abstract class DirectoryNode extends FileTreeNode {
    public DirectoryNode(File file) {
        super(file);
    }
}
