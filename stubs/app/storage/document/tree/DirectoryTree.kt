package storage.document.tree

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile

/**
 * Stand-in for the storage library's directory tree: a directory tree the user granted through the
 * system picker, read with androidx DocumentFile.
 */
class DirectoryTree private constructor(private val documentFile: DocumentFile) {

    val uri: Uri get() = documentFile.uri

    /** The directory's display name; without a provider answering, the last part of the tree id. */
    val name: String
        get() = documentFile.name
            ?: DocumentsContract.getTreeDocumentId(uri).substringAfterLast(':').substringAfterLast('/')

    companion object {
        @JvmStatic
        fun fromTreeUri(context: Context, uri: Uri): DirectoryTree? =
            DocumentFile.fromTreeUri(context, uri)?.let { DirectoryTree(it) }
    }
}
