package ir.dorbenor.core.domain.repository

interface CalendarRepository
