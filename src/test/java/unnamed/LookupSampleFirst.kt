// Test data for the FL-9 lookup: one part of the multi-file facade LookupSample.
@file:JvmMultifileClass
@file:JvmName("LookupSample")

package unnamed

fun sampleFirst(): Int = 0
