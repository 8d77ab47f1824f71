package ir.dorbenor.stubs
