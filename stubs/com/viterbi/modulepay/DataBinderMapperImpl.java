/** Stand-in for the pay module's generated DataBinderMapperImpl: its screens use no data binding, so it maps nothing. */
package com.viterbi.modulepay;

public class DataBinderMapperImpl extends com.viterbi.common.DataBinderMapperImpl {
}
