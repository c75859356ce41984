/*
 * Specializes OkSimpleCallback for EmptyBean with only an owner, success handler and class token,
 * so onError and both flags take base defaults.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import io.legado.app.xnovel.work.api.resp.EmptyBean

class UserBindPhoneCallback(owner: LifecycleOwner,onSuccess: Consumer<EmptyBean>,clazz: Class<EmptyBean>) : OkSimpleCallback<EmptyBean>(clazz,owner,onSuccess)
