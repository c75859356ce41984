/*
 * Pairs a file with an imported flag that defaults to false.
 */
package io.legado.app.xnovel.work.ui.activitys

import java.io.File

class FileWithState(val file: File, val isImported: Boolean = false)
