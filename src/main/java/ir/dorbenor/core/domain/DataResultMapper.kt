package ir.dorbenor.core.domain

class DataResultMapper {


}
