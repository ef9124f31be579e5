/*
 * Describes a walk from a root file; the constructor fixes it as bottom-up with no practical depth
 * limit.
 */
package app.filewalk;

import java.io.File;
import java.util.Iterator;

import sequence.Sequence;

public final class FileTreeWalk implements Sequence {
    public final WalkDirection direction;
    public final int maxDepth;
    public final File root;

    public FileTreeWalk(File file) {
        WalkDirection walkDirection = WalkDirection.BOTTOM_UP;
        this.root = file;
        this.direction = walkDirection;
        this.maxDepth = Integer.MAX_VALUE;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh walk from the root with its own stack.
        return new FileTreeWalkIterator(this);
    }
}
