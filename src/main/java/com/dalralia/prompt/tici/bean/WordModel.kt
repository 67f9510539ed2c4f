/*
 * Serializable data holder for one entry: id, optional title and content, creation time, selection
 * flag.
 */
package com.dalralia.prompt.tici.bean

import java.io.Serializable

data class WordModel(var word_id:String,
                     var title: String?,
                     var content: String?,
                     var create_time:Long,
                    var isSelected:Boolean) :Serializable {
}
