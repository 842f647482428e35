/** Stand-in for the user module's generated DataBinderMapperImpl: its screens use no data binding, so it maps nothing. */
package com.viterbibi.module_user;

public class DataBinderMapperImpl extends com.viterbi.common.DataBinderMapperImpl {
}
