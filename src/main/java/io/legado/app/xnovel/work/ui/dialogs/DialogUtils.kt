/*
 * Shows a share dialog for a book: the book travels in the fragment's arguments and the callback
 * in a field.
 */
package io.legado.app.xnovel.work.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.legado.app.xnovel.work.bean.ConvertBook

object DialogUtils {
    /** A dialog on the book whose share button hands its name to the system's share chooser. */
    fun showShareDialog(fragmentManager: FragmentManager, book: ConvertBook, onShare: (() -> Unit)?) {
        ShareDialog().apply {
            arguments = Bundle().apply { putSerializable("book", book) }
            // A plain field, so a dialog that the system recreates has it null and shares without
            // calling back.
            this.onShare = onShare
        }.show(fragmentManager, "share")
    }

    class ShareDialog : DialogFragment() {
        var onShare: (() -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val book = requireArguments().getSerializable("book") as ConvertBook
            return AlertDialog.Builder(requireContext()).setTitle(book.name).setPositiveButton("分享") { _, _ ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, book.name)
                startActivity(Intent.createChooser(send, "分享"))
                // Runs right after the chooser starts, not after a share completes.
                onShare?.invoke()
            }.create()
        }
    }
}
