package ir.dorbenor.payment.domain.repository

interface InvoiceRepository
