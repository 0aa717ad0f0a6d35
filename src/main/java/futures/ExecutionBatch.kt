package futures

// The calls one pass of PipelineState's OkHttp Dispatcher role promotes (the Dispatcher's effects holder): bare declaration.
class ExecutionBatch(@JvmField val calls: List<Any?>)
