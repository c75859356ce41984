/*
 * Specializes OkSimpleCallback for RespEmpty from an owner, success handler and class token alone,
 * leaving onError, isError and isEmpty at the base defaults.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import io.legado.app.xnovel.work.api.resp.RespEmpty

class UserForgetCallback(  owner: LifecycleOwner,
                            onSuccess: Consumer<RespEmpty>,
                            clazz:Class<RespEmpty>
) : OkSimpleCallback<RespEmpty>(clazz,owner,onSuccess)
