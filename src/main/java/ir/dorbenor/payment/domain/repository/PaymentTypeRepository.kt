package ir.dorbenor.payment.domain.repository

interface PaymentTypeRepository
