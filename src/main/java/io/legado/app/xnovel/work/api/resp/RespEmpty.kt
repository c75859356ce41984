/*
 * An answer type without fields; only success or failure remains.
 */
package io.legado.app.xnovel.work.api.resp

class RespEmpty
