package common

// An R8-merged callback class (navigationevent owner in PipelineState mode 11, image listener in mode 8): bare declaration.
class TaggedCallback(@JvmField val kind: Int, @JvmField val target: Any?)
