package functions

// The merged callback type of PipelineState's four-slot constructor (uncertain): bare declaration.
class Callback
