/*
 * Renders a file or directory as an indented text tree into a caller-supplied StringBuilder and
 * returns that same builder. appendFileTree starts at depth 0. appendFileTreeLevel writes one line
 * per node and recurses into directory children with depth plus one. For an "apk" file it opens
 * the archive and lists the native-library entries one level below it.
 */
package com.belritra.datacapture.core

import java.io.File
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

internal abstract class FileTreeWriter {
    companion object {
        @JvmStatic
        fun appendFileTreeLevel(
            builder: StringBuilder,
            currentFile: File,
            level: Int
        ): StringBuilder {
            // Only the root line shows an absolute path. Every deeper line starts on a new line
            // with one "---|" per level, so a depth-2 child reads "\n---|---| name".
            if (level == 0) {
                builder.append(String.format(". %s", currentFile.absolutePath))
            } else {
                builder.append("\n")
                for (i in 0 until level) {
                    builder.append("---|")
                }
                builder.append(String.format(" %s", currentFile.name))
            }
            if (currentFile.isFile) {
                builder.append(String.format(" | file (%s bytes)", currentFile.length()))
                // The extension match is exact and case-sensitive, so "APK" is not opened as an
                // archive.
                if ("apk" == currentFile.extension) {
                    val zip = ZipFile(currentFile)
                    val zippedLevel = level + 1
                    val soFiles: MutableList<ZipEntry> = ArrayList()
                    // use closes the archive once the entry list is copied; after that only entry
                    // names are read.
                    val entries: MutableList<ZipEntry> = zip.use { ArrayList(Collections.list(it.entries())) }
                    // Keep native libraries and anything inside a "lib" folder
                    for (entry in entries) {
                        // Whole segments are matched. "lib/arm64-v8a/x.so" qualifies through its
                        // "lib" segment, but "mylib/x.txt" does not.
                        val path = entry.name.split("/")
                        if (path.contains("lib") || entry.name.endsWith(".so")) {
                            soFiles.add(entry)
                        }
                    }
                    // A placeholder line at the entry depth keeps the archive's subtree from being
                    // empty.
                    if (soFiles.isEmpty()) {
                        builder.append("\n")
                        for (i in 0 until zippedLevel) {
                            builder.append("---|")
                        }
                        builder.append(String.format(" %s", "No \"*.so\" files nor \"lib\" folder entries"))
                    } else {
                        for (file in soFiles) {
                            builder.append("\n")
                            for (i in 0 until zippedLevel) {
                                builder.append("---|")
                            }
                            builder.append(String.format(" %s", file.name))
                        }
                    }
                }
            }
            if (currentFile.isDirectory) {
                // If list() returns null, this line prints "null children" and no recursion
                // follows.
                builder.append(String.format(" | directory (%s children)", currentFile.list()?.size))
                // Children are visited in the order list() returns them.
                val children = currentFile.list()
                if (children != null) {
                    val nextLevel = level + 1
                    for (child in children) {
                        appendFileTreeLevel(
                            builder,
                            File(currentFile, child),
                            nextLevel
                        )
                    }
                }
            }
            return builder
        }

        @JvmStatic
        fun appendFileTree(builder: StringBuilder, file: File?): StringBuilder {
            // A null file makes !! throw NullPointerException before anything is appended.
            return appendFileTreeLevel(builder, file!!, 0)
        }
    }
}
