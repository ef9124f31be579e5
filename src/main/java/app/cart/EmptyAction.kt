/*
 * Zero-argument action whose selectedPane picks the result: 0 returns Unit, and any other value
 * returns StateCollectors.createState(false, SaverMarker2.Default), called again on each invoke;
 * NoOp and FalseState are shared instances.
 */
package app.cart

import app.reflect.StateCollectors
import kotlin.jvm.internal.Lambda
import l1.SaverMarker2
import xj.ErrorHandler

class EmptyAction(val selectedPane: Int) : Lambda<Any?>(0), ErrorHandler<Any?> {
    override fun invoke(): Any? =
        when (selectedPane) {
            0 -> {}
            else -> StateCollectors.createState(false, SaverMarker2.Default)
        }

    companion object {
        val NoOp = EmptyAction(0)
        val FalseState = EmptyAction(1)
    }
}
