/*
 * Declares one package-level text constant for this mediation package.
 */
package com.usercentrics.sdk.mediation.sdk

/**
 * Being const, its value is inlined at every use site.
 */
const val name = "Adjust"
