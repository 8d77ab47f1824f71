package ir.dorbenor.policePenalty.di

class PolicePenaltyModule
