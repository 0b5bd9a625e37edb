/*
 * Holds one mutable Double purchase amount, which defaults to 0.0 when no argument is given.
 */
package com.elrevik.common.models

import java.io.Serializable

data class RoviTokenToPurchase(var roviTokenToPurchase: Double=0.0
):Serializable
