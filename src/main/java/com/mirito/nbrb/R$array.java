package com.mirito.nbrb;

/**
 * The entry index follows resource order, not field order. operation_list is entry 0x0000, while
 * dialog_upload_pic_items, listed first here, is entry 0x0003.
 */
public final class R$array {
    public static final int dialog_upload_pic_items=0x7f0a0003;
    /**
     * operation_list, operation_list_withfavorite and operation_list_nofavorite are separate
     * entries with distinct IDs. Referencing one never resolves to another.
     */
    public static final int operation_list=0x7f0a0000;
    public static final int operation_list_nofavorite=0x7f0a0002;
    public static final int operation_list_withfavorite=0x7f0a0001;
    public static final int weibo_list=0x7f0a0004;
    public static final int weibo_uid_list=0x7f0a0005;
}
