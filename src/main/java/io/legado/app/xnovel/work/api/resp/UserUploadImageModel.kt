/*
 * The address of an uploaded image, null when the answer has none.
 */
package io.legado.app.xnovel.work.api.resp

data class UserUploadImageModel(val url: String? = null)
