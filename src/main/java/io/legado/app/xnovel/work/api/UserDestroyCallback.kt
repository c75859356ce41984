/*
 * Specializes OkSimpleCallback for EmptyBean, forwarding the owner, success and error handlers,
 * and the class token.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import com.lzy.okgo.model.Response

import io.legado.app.xnovel.work.api.resp.EmptyBean

import kotlin.Pair

/**
 * Only onError is passed by name, so isError and isEmpty keep OkSimpleCallback's defaults.
 */
class UserDestroyCallback(  owner: LifecycleOwner,
                              onSuccess: Consumer<EmptyBean>,
                              onError: Consumer<Pair<Throwable, Response<String>>>,clazz:Class<EmptyBean>
) : OkSimpleCallback<EmptyBean>(clazz,owner,onSuccess,
    onError = onError
)
