package autofill

// compose ui's Autofill interface as PipelineState's AndroidAutofill role (mode 4) implements it (the real one
// has abstract members the role does not define): bare declaration.
interface Autofill
