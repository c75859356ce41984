/*
 * Jumping to a chapter just re-submits the content pager flow, suspending until that call returns.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

suspend fun ComicReadActivity.jumpToChapter() {
    submitContentPagerFlow()
}
