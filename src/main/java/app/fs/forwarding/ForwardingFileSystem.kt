/*
 * Wraps another okio FileSystem and hands each call to it, changing three behaviours on the way:
 * symlink metadata is rebuilt, listings are sorted and sink makes missing parent directories. The
 * class keeps no state of its own, so every other operation behaves as the delegate's does.
 */
package app.fs.forwarding

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

/**
 * A file system that forwards all operations to the [delegate].
 *
 * Directory listings are returned sorted, and [sink] creates missing parent directories first.
 */
class ForwardingFileSystem(
  val delegate: FileSystem,
) : FileSystem() {
  override fun canonicalize(path: Path): Path {
    return delegate.canonicalize(path)
  }

  override fun metadataOrNull(path: Path): FileMetadata? {
    // A missing path yields null, and metadata with no symlink target is returned as the
    // delegate's own object.
    val metadata = delegate.metadataOrNull(path) ?: return null
    val symlinkTarget = metadata.symlinkTarget ?: return metadata

    // For a symlink, a new FileMetadata is built from the delegate's field values, copied one by
    // one.
    return FileMetadata(
      isRegularFile = metadata.isRegularFile,
      isDirectory = metadata.isDirectory,
      symlinkTarget = symlinkTarget!!,
      size = metadata.size,
      createdAtMillis = metadata.createdAtMillis,
      lastModifiedAtMillis = metadata.lastModifiedAtMillis,
      lastAccessedAtMillis = metadata.lastAccessedAtMillis,
      extras = metadata.extras,
    )
  }

  override fun list(dir: Path): List<Path> {
    val result = mutableListOf<Path>()
    // Copies the delegate's listing into a mutable list so it can be sorted in place by Path's
    // natural order.
    for (path in delegate.list(dir)) {
      result.add(path)
    }

    result.sort()
    return result
  }

  override fun listOrNull(dir: Path): List<Path>? {
    // A null from the delegate stays null; otherwise the listing is sorted the same way as in
    // list.
    return delegate.listOrNull(dir)?.sorted()
  }

  override fun openReadOnly(file: Path): FileHandle {
    return delegate.openReadOnly(file)
  }

  override fun openReadWrite(
    file: Path,
    mustCreate: Boolean,
    mustExist: Boolean,
  ): FileHandle {
    return delegate.openReadWrite(file, mustCreate, mustExist)
  }

  override fun source(file: Path): Source {
    return delegate.source(file)
  }

  override fun sink(
    file: Path,
    mustCreate: Boolean,
  ): Sink {
    // Ensure the sink's parent directories now exist.
    file.parent?.let { parent ->
      // Outermost missing directory first, so each one is created after its parent.
      val directoriesToMake = ArrayDeque<Path>()

      // Walks upward until it reaches an existing directory or a null parent. For example, for
      // /a/b/c/f.txt with only /a existing, the deque ends as [/a/b, /a/b/c].
      var p: Path? = parent
      while (p != null && !exists(p)) {
        directoriesToMake.addFirst(p)
        p = p.parent
      }

      // Directories are created on the delegate from the outermost inward, so each parent exists
      // before its child.
      for (dir in directoriesToMake) {
        delegate.createDirectory(dir)
      }
    }

    return delegate.sink(file, mustCreate)
  }

  override fun appendingSink(
    file: Path,
    mustExist: Boolean,
  ): Sink {
    return delegate.appendingSink(file, mustExist)
  }

  override fun createDirectory(
    dir: Path,
    mustCreate: Boolean,
  ) {
    delegate.createDirectory(dir, mustCreate)
  }

  override fun atomicMove(
    source: Path,
    target: Path,
  ) {
    delegate.atomicMove(source = source, target = target)
  }

  override fun delete(
    path: Path,
    mustExist: Boolean,
  ) {
    delegate.delete(path = path, mustExist = mustExist)
  }

  override fun createSymlink(
    source: Path,
    target: Path,
  ) {
    delegate.createSymlink(source = source, target = target)
  }

  override fun toString(): String = "${this::class.simpleName}($delegate)"
}
