/*
 * Declares callbacks that read a file map keyed by string, reset the file list and expose an
 * integer selection as LiveData.
 */
package io.legado.app.xnovel.work.ui.activitys

import androidx.lifecycle.MutableLiveData
import java.io.File

interface FilesCallBack {
    fun getFiles(): Map<String, File>?
    fun resetFileList()
    /**
     * Returns null when there is no selection LiveData.
     */
    fun getSelectedLiveData(): MutableLiveData<Int>?
}
