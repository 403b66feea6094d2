package app.common.event

/**
 * LiveData 事件的载体：data 为成功数据、错误或状态
 */
class Resource<out T>(val data: T)
