/*
 * Drives a depth-first file walk with a stack of nodes, one per directory being visited.
 * computeNext asks the top node for its next file, pops nodes that are done, and pushes a new node
 * for each subdirectory it meets, so each directory is reported by its own node. Bottom-up, a
 * directory a holding x and b/y yields a/x, a/b/y, a/b, a when listed in that order.
 */
package app.filewalk;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import iteration.AbstractIterator;
import iteration.State;

public final class FileTreeWalkIterator extends AbstractIterator {
    public final FileTreeWalk config;
    public final ArrayDeque stack = new ArrayDeque();

    public FileTreeWalkIterator(FileTreeWalk fileTreeWalk) {
        this.config = fileTreeWalk;
        if (fileTreeWalk.root.isDirectory()) {
            this.stack.push(createNode(fileTreeWalk.root));
        } else if (fileTreeWalk.root.isFile()) {
            File file = fileTreeWalk.root;
            Intrinsics.checkNotNullParameter(file, "rootFile");
            this.stack.push(new FileNode(file));
        } else {
            // A root that is neither directory nor file, such as a missing path, ends the walk at
            // once.
            this.state = State.Done;
        }
    }

    @Override
    public final void computeNext() {
        File nextFile;
        while (true) {
            FileTreeNode fileTreeNode = (FileTreeNode) this.stack.peek();
            if (fileTreeNode == null) {
                nextFile = null;
                break;
            }
            nextFile = fileTreeNode.nextFile();
            if (nextFile == null) {
                this.stack.pop();
            } else if (Intrinsics.areEqual(nextFile, fileTreeNode.root) || !nextFile.isDirectory() || this.stack.size() >= this.config.maxDepth) {
                break;
            } else {
                this.stack.push(createNode(nextFile));
            }
        }
        if (nextFile != null) {
            this.nextValue = nextFile;
            this.state = State.Ready;
        } else {
            this.state = State.Done;
        }
    }

    public final DirectoryNode createNode(File file) {
        int i = this.config.direction.ordinal();
        if (i == 0) {
            return new TopDownDirectoryNode(this, file);
        }
        if (i == 1) {
            return new BottomUpDirectoryNode(this, file);
        }
        throw new NoWhenBranchMatchedException();
    }
}
