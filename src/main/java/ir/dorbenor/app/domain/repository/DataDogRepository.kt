package ir.dorbenor.app.domain.repository

interface DataDogRepository {

}
