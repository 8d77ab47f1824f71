package ir.dorbenor.core.domain.repository

interface PreviousInquiryRepository
